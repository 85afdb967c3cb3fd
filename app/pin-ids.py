#!/usr/bin/env python3
"""pin-ids.py JAVA_SRC RES_DIR OUT_DIR

The R pieces (R$id.java, R$color.java ...) of the original build keep the resource numbers that the
code was compiled with. They stay out of the compile (aapt writes R) and this step pins their numbers
for aapt v1: OUT_DIR/values/public.xml for each name that the resources define, and ids.xml that
defines every id. Where two tables give one name two numbers, the mobile table wins."""
import os, re, sys, glob
src, res, out = sys.argv[1:4]
FIELD = re.compile(r'public\s+static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
tables = {}  # type -> {field: number}
for path in sorted(glob.glob(os.path.join(src, '**', 'R$*.java'), recursive=True),
                   key=lambda p: ('/mobile/' in p, p)):   # mobile last, so it wins
    rtype = os.path.basename(path)[2:-5]
    for name, value in FIELD.findall(open(path, encoding='utf-8').read()):
        tables.setdefault(rtype, {})[name] = int(value, 0)
# names that the resources define, by type, keyed by their R field name
defined = {}
def define(rtype, name):
    defined.setdefault(rtype, {})[name.replace('.', '_')] = name
TAG = re.compile(r'<(string|color|dimen|style|bool|integer|array|string-array|integer-array|attr|drawable|plurals|item)\b([^>]*)>')
for values in glob.glob(os.path.join(res, 'values*', '*.xml')):
    if os.path.basename(values) == 'public.xml':
        continue
    for tag, attrs in TAG.findall(open(values, encoding='utf-8').read()):
        name = re.search(r'\bname="([^"]+)"', attrs)
        if not name:
            continue
        kind = re.search(r'\btype="([^"]+)"', attrs)
        rtype = (kind.group(1) if tag == 'item' and kind else
                 'array' if tag.endswith('array') else tag)
        define(rtype, name.group(1))
for folder in glob.glob(os.path.join(res, '*')):
    rtype = os.path.basename(folder).split('-')[0]
    if rtype != 'values' and os.path.isdir(folder):
        for f in os.listdir(folder):
            define(rtype, f.split('.')[0])
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
lines, ids = [], []
for rtype, fields in sorted(tables.items()):
    if rtype == 'id':
        names = {n: n for n in fields}
        ids = sorted(fields)
    else:
        names = defined.get(rtype, {})
    # one type byte a type: the one most of its numbers carry (mobile's where they disagree)
    bytes_ = [v >> 16 & 0xff for n, v in fields.items() if n in names]
    if not bytes_:
        continue
    mobile = [v >> 16 & 0xff for n, v in tables[rtype].items()]
    type_byte = max(set(bytes_), key=lambda b: (bytes_.count(b), mobile.count(b)))
    taken = set()
    for field, number in sorted(fields.items()):
        if field in names and number >> 16 & 0xff == type_byte and number not in taken:
            taken.add(number)
            lines.append(f'  <public type="{rtype}" name="{names[field]}" id="0x{number:08x}"/>')
with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
with open(os.path.join(out, 'values', 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            ''.join(f'  <item type="id" name="{n}"/>\n' for n in ids) + '</resources>\n')
